/*
 * Turns positional argument lists into calls on EventBridge, callbacks and commands.
 * createCallback and createStream look up an Invoker by the name in the first argument. They wrap
 * it so that, when triggered, it receives a CallArguments chained to the given context; on any
 * exception both log and return null. The lifecycle handlers read a RunnableTask from the first
 * slot and pass it, sometimes with a number from getLongArg, to EventBridge's static or instance
 * methods, and each returns null. invokeCommand forwards the remaining arguments to the Command in
 * the first slot and returns its result.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.util.Arrays;
import java.util.List;

public final class JsBridgeHandler extends BaseReflector {
    private static int opCounter;
    private static int index = 1;
    /**
     * Character source that decodeText slices by offset and length.
     */
    private static char[] table = {};

    /**
     * args[0] names the Invoker. The arguments from index 1 on are captured now, so the task
     * ignores the err and value it is later run with.
     */
    public final RunnableTask createCallback(EventBridge bridge, List<Object> args, CallArguments context) {
        RunnableTask result;
        try {
            Invoker invoker = findInvoker(bridge, BaseReflector.<String>getArg(args, 0, String.class));
            List<Object> callArgs = BaseReflector.argsFrom(args, 1);
            result = new RunnableTask() {
                @Override
                public final void run(String err, Object value) {
                    // Each run builds a fresh CallArguments from the captured arguments, with
                    // context as parent, and hands context.withArgs(...) to the invoker.
                    invoker.invoke(bridge, context.withArgs(new CallArguments(callArgs, context)));
                }
            };
        } catch (Exception e) {
            // A failed lookup or a bad argument yields null instead of an exception.
            Logger.log(bridge.getLogTag(), decodeText(false, new int[]{}, "").intern(), e);
            return null;
        }

        int i1 = index + 35;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    public final Object handleClose(List<Object> args) {
        int i1 = opCounter + 103;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            // Static cancel on EventBridge, unlike load, remove and update, which use the bridge
            // instance.
            EventBridge.cancel(getFirstCallback(args));
            int i2 = 46 / 0;
        } else {
            EventBridge.cancel(getFirstCallback(args));
        }

        int i2 = index + 1;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    public final Object handleHide(List<Object> args) {
        int i1 = opCounter + 23;
        index = i1 % 128;
        int i2 = i1 % 2;
        EventBridge.hide(getFirstCallback(args));
        int i3 = opCounter + 117;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return null;
    }

    public final Object handleEvent(List<Object> args) {
        int i1 = opCounter + 9;
        index = i1 % 128;
        if (i1 % 2 == 0) {
            // The second value comes from getLongArg, so a missing or non-Integer number becomes 0
            // or the third slot.
            EventBridge.dispatch(getFirstCallback(args), getLongArg(args));
            ((Object) null).hashCode();
        } else {
            EventBridge.dispatch(getFirstCallback(args), getLongArg(args));
        }

        return null;
    }

    public final Object handleLoad(EventBridge bridge, List<Object> args) {
        int i1 = index + 51;
        opCounter = i1 % 128;
        if (i1 % 2 == 0) {
            bridge.load(getFirstCallback(args));
        } else {
            bridge.load(getFirstCallback(args));
            ((Object) null).hashCode();
        }

        return null;
    }

    public final Object handleRemove(EventBridge bridge, List<Object> args) {
        int i1 = index + 63;
        opCounter = i1 % 128;
        int i2 = i1 % 2;
        bridge.remove(getFirstCallback(args));
        int i3 = index + 89;
        opCounter = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    public final Object handleUpdate(EventBridge bridge, List<Object> args) {
        int i1 = index + 123;
        opCounter = i1 % 128;
        if (i1 % 2 != 0) {
            bridge.update(getFirstCallback(args), getLongArg(args));
            int length = ((Object[]) null).length;
        } else {
            bridge.update(getFirstCallback(args), getLongArg(args));
        }

        int i2 = opCounter + 75;
        index = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    /**
     * Unlike createCallback, the invoker's arguments come from whoever calls the callback, packed
     * as [err, arg], with the error first.
     */
    public final Object createStream(EventBridge bridge, List<Object> args, CallArguments context) {
        Object result;
        try {
            Invoker invoker = findInvoker(bridge, BaseReflector.<String>getArg(args, 0, String.class));
            result = new JsCallback() {
                @Override
                public final void call(Object arg, String err) {
                    invoker.invoke(bridge, context.withArgs(new CallArguments(Arrays.asList(err, arg), context)));
                }
            };
        } catch (Exception e) {
            Logger.log(bridge.getLogTag(), decodeText(false, new int[]{}, "").intern(), e);
            return null;
        }

        int i2 = opCounter + 5;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return result;
    }

    public final Object invokeCommand(List<Object> args) {
        int i1 = index + 97;
        opCounter = i1 % 128;
        Command command = i1 % 2 != 0
                ? BaseReflector.<Command>getArg(args, 0, Command.class)
                : BaseReflector.<Command>getArg(args, 0, Command.class);
        // args[0] must hold the Command, and argsFrom(args, 1) supplies everything after it.
        Object result = command.invoke(BaseReflector.argsFrom(args, 1));
        int i2 = opCounter + 71;
        index = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 5 / 0;
        }

        return result;
    }

    private static RunnableTask getFirstCallback(List<Object> args) {
        int i1 = opCounter + 55;
        index = i1 % 128;
        // The first slot must hold the RunnableTask that every lifecycle handler acts on.
        RunnableTask callback = BaseReflector.<RunnableTask>getArg(args, 0, RunnableTask.class);
        int i2 = index + 103;
        opCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }

        return callback;
    }

    private static long getLongArg(List<Object> args) {
        int i1 = index + 37;
        opCounter = i1 % 128;
        int intValue;
        boolean hasSecond = i1 % 2 == 0 ? args.size() > 1 : args.size() > 0;
        // If hasArg accepts slot 1, that Integer is used. Otherwise a list of three or more items
        // supplies slot 2, and shorter lists give 0. For example, [task, "x", 3] gives 3 when
        // hasArg rejects the string.
        if (hasSecond && BaseReflector.hasArg(args, 1, Integer.class)) {
            int i2 = index + 57;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
            intValue = BaseReflector.<Integer>getArg(args, 1, Integer.class).intValue();
        } else {
            if (args.size() <= 2) {
                return 0L;
            }
            int i2 = index + 125;
            opCounter = i2 % 128;
            int i3 = i2 % 2;
            intValue = BaseReflector.<Integer>getArg(args, 2, Integer.class).intValue();
        }

        // The int is widened to long, so only int-sized values can arrive here.
        return intValue;
    }

    private static String decodeText(boolean flag, int[] params, String input) {
        try {
            byte[] bytes = (byte[]) (input != null ? input.getBytes("") : input);
            String result;
            // ByteCipher.index is a shared static loop counter, so concurrent decodes must not
            // interleave.
            synchronized (ByteCipher.lock) {
                // The first four params are offset, length, shift and rotation. offset and length
                // select the slice of table that is copied.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = JsBridgeHandler.table;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ByteCipher.index = 0;
                    char previous = '\0';
                    while (ByteCipher.index < length) {
                        // Each output is twice the table character minus the previous output, plus
                        // one where the matching byte is 1. For example, 50 after a previous 30
                        // gives 70, or 71 with a 1 byte.
                        if (bytes[ByteCipher.index] == 1) {
                            decoded[ByteCipher.index] = (char) ((chars[ByteCipher.index] << 1) + 1 - previous);
                        } else {
                            decoded[ByteCipher.index] = (char) ((chars[ByteCipher.index] << 1) - previous);
                        }

                        previous = decoded[ByteCipher.index];
                        ByteCipher.index++;
                    }

                    chars = decoded;
                }

                // Moves the first rotation characters to the end. With length 5 and rotation 2,
                // abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                // Reverses the whole buffer after rotation, so the order of these steps matters.
                if (flag) {
                    char[] reversed = new char[length];
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        reversed[ByteCipher.index] = chars[length - ByteCipher.index - 1];
                        ByteCipher.index++;
                    }

                    chars = reversed;
                }

                // Subtracts shift from every character last, after rotation and reversal.
                if (shift > 0) {
                    ByteCipher.index = 0;
                    while (ByteCipher.index < length) {
                        chars[ByteCipher.index] = (char) (chars[ByteCipher.index] - params[2]);
                        ByteCipher.index++;
                    }
                }

                result = new String(chars);
            }
            return result;
        } catch (Throwable throwable) {
            // Checked exceptions, such as those from getBytes, escape unwrapped and without a
            // throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the original throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast converts nothing. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
