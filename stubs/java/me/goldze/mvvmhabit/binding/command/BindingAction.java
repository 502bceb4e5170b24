package me.goldze.mvvmhabit.binding.command;

/** Replacement for the MVVMHabit library (not served here): a command body without argument. */
public interface BindingAction {
    void call();
}
