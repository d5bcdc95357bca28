package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Method;
import java.util.List;

// Finds a method by name and by the arguments it will be called with.
final class MethodFinder2 {
    static Method findMethod(Object target, String name, List<Object> args) {
        Class type = target instanceof Class ? (Class) target : target.getClass();
        for (Class c = type; c != null; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new IllegalArgumentException("no method " + name);
    }

    private static boolean accepts(Class[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            if (args.get(i) != null && !types[i].isInstance(args.get(i)) && !types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    static Class findClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, MethodFinder2.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
