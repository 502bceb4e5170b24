package me.goldze.mvvmhabit.binding.command;

/** Replacement for the MVVMHabit library (not served here): a command body taking one argument. */
public interface BindingConsumer<T> {
    void call(T t);
}
