package me.goldze.mvvmhabit.bus;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * Replacement for the MVVMHabit library (not served here): an app-wide message bus keyed by
 * token. send(message, token) reaches the consumers registered for that token whose class the
 * message is an instance of (a null message reaches none); sendNoMsg(token) reaches the actions
 * registered for that token. Delivery is synchronous on the sender's thread. A recipient has at
 * most one registration per token and type: registering again replaces it. The base screens
 * unregister their view model when they are destroyed.
 */
public class Messenger {
    private static final Messenger DEFAULT = new Messenger();

    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    public <T> void register(Object recipient, String token, Class<T> tClass, BindingConsumer<T> action) {
        add(new Registration(recipient, token, tClass, action));
    }

    public void register(Object recipient, String token, BindingAction action) {
        add(new Registration(recipient, token, null, action));
    }

    @SuppressWarnings("unchecked")
    public void send(Object message, String token) {
        for (Registration r : matching(token)) {
            if (r.type != null && r.type.isInstance(message)) {
                ((BindingConsumer<Object>) r.action).call(message);
            }
        }
    }

    public void sendNoMsg(String token) {
        for (Registration r : matching(token)) {
            if (r.type == null) {
                ((BindingAction) r.action).call();
            }
        }
    }

    /** Drops every registration of the recipient. */
    public synchronized void unregister(Object recipient) {
        registrations.removeIf(r -> r.recipient == recipient);
    }

    private synchronized void add(Registration registration) {
        registrations.removeIf(r -> r.recipient == registration.recipient
                && r.token.equals(registration.token) && r.type == registration.type);
        registrations.add(registration);
    }

    /** A copy, so receivers may register or unregister while a message is delivered. */
    private synchronized List<Registration> matching(String token) {
        List<Registration> result = new ArrayList<>();
        for (Registration r : registrations) {
            if (r.token.equals(token)) {
                result.add(r);
            }
        }
        return result;
    }

    private static class Registration {
        final Object recipient;
        final String token;
        /** The message class of a consumer; null for an action. */
        final Class<?> type;
        /** A BindingConsumer when type is set, else a BindingAction. */
        final Object action;

        Registration(Object recipient, String token, Class<?> type, Object action) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
        }
    }
}
