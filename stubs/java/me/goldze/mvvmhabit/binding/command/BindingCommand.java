package me.goldze.mvvmhabit.binding.command;

/**
 * Replacement for the MVVMHabit library (not served here): a command a layout binds to a view.
 * Built from a BindingAction, execute() runs it; built from a BindingConsumer, execute(T) passes
 * the value on. The other call does nothing.
 */
public class BindingCommand<T> {
    private BindingAction action;
    private BindingConsumer<T> consumer;

    public BindingCommand(BindingAction action) {
        this.action = action;
    }

    public BindingCommand(BindingConsumer<T> consumer) {
        this.consumer = consumer;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }

    public void execute(T parameter) {
        if (consumer != null) {
            consumer.call(parameter);
        }
    }
}
