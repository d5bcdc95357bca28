/*
 * Looks up methods on a class in two ways: by a MethodCriteria filter, or by name and runtime
 * arguments. findMethods and findFirstMethod build a fresh MethodFilter for each call, gather
 * candidates from the class alone or also from its superclass chain, and keep the ones the filter
 * accepts, in iteration order. findMethod walks up the superclass chain to the first method whose
 * name and arguments match, and findClass loads a class through this class's loader.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MethodFinder {
    public MethodFinder() {
    }

    public final Method findFirstMethod(Class clazz, MethodCriteria methodCriteria) {
        List<Method> methodList = new ArrayList<>();
        this.collectMethods(clazz, methodCriteria, methodList);
        // Takes the first match in the order the reflection arrays were gathered, and returns null
        // when nothing matches.
        if (!methodList.isEmpty())
            return methodList.get(0);
        return null;
    }

    public final List<Method> findMethods(Class clazz, MethodCriteria methodCriteria) {
        List<Method> methodsList = new ArrayList<>();
        this.collectMethods(clazz, methodCriteria, methodsList);
        return methodsList;
    }

    private void collectMethods(Class clazz, MethodCriteria methodCriteria, List<Method> result) {
        // A new filter is made for each search so that its skip counter, remaining, starts again
        // from the criteria limit.
        MethodFilter methodFilter = new MethodFilter();
        methodFilter.init(methodCriteria);
        collectFilteredMethods(clazz, methodFilter, result);
    }

    private void collectFilteredMethods(Class clazz, MethodFilter methodFilter, List<Method> result) {
        Iterator itr;
        HierarchyRule hierarchyRule = methodFilter.getCriteria();
        // Without a rule that includes supers, only the class's own declared methods are searched,
        // so inherited public methods are left out.
        if (hierarchyRule != null && hierarchyRule.isIncludeSupers()) {
            itr = getMethodsUpHierarchy(clazz, hierarchyRule.isIncludeSupers(), hierarchyRule.getMaxDepth()).iterator();
        } else {
            itr = Arrays.asList(clazz.getDeclaredMethods()).iterator();
        }
        while (true) {
            Method method;
            // The inner loop skips methods the filter rejects; the outer loop adds each accepted
            // one and keeps going until the iterator runs out.
            do {
                if (!itr.hasNext())
                    return;
                method = (Method)itr.next();
            } while (!methodFilter.matches(method));
            result.add(method);
        }
    }

    private static List<Method> getMethodsUpHierarchy(Class clazz, boolean includeSupers, int maxDepth) {
        Method methods[] = new Method[0];
        if (clazz != null) {
            // Declared methods cover every access level of this class, while getMethods adds the
            // public methods it inherits.
            methods = ArrayMerger.merge(clazz.getDeclaredMethods(), clazz.getMethods());
            if (includeSupers) {
                int depth = 0;
                // maxDepth is the number of superclasses added: 2 adds the parent and grandparent,
                // 0 adds none, and a negative value never equals depth, so the walk runs all the
                // way up.
                for (Class superclass = clazz.getSuperclass(); superclass != null && depth != maxDepth; superclass = superclass.getSuperclass()) {
                    methods = ArrayMerger.merge(ArrayMerger.merge(methods, superclass.getDeclaredMethods()), superclass.getMethods());
                    depth++;
                }

            }
        }
        return Arrays.asList(methods);
    }

    final class MethodFilter {
        private int remaining;
        private MethodCriteria criteria;

        private MethodFilter() {
        }

        public final void init(MethodCriteria methodCriteria) {
            this.criteria = methodCriteria;
            this.remaining = methodCriteria.getLimit();
        }

        public final MethodCriteria getCriteria() {
            return this.criteria;
        }

        public final boolean matches(Method method) {
            if (this.criteria == null)
                return false;
            // Every required modifier bit must be present: requiring PUBLIC|STATIC (9) of a method
            // that is only PUBLIC (1) gives 1&9=1, which is not 9, so the method is rejected.
            if ((method.getModifiers() & this.criteria.getRequiredModifiers()) != this.criteria.getRequiredModifiers())
                return false;
            if ((method.getModifiers() & this.criteria.getExcludedModifiers()) != 0)
                return false;
            if (this.criteria.getExcludedReturnTypes().contains(method.getReturnType()))
                return false;
            Class[] actualParameterTypes = method.getParameterTypes();
            // A parameter count of -1 means the count is not checked.
            if (this.criteria.getParameterCount() != -1 && this.criteria.getParameterCount() != actualParameterTypes.length)
                return false;
            List parameterTypes = this.criteria.getParameterTypes();
            if (parameterTypes != null) {
                if (parameterTypes.size() != actualParameterTypes.length)
                    return false;
                for (int i = 0; i < parameterTypes.size(); i++) {
                    // Parameter types are compared with equals, so a method declaring a subtype or
                    // supertype of the wanted type does not match.
                    if (!parameterTypes.get(i).equals(actualParameterTypes[i]))
                        return false;
                }
            }
            if (this.criteria.getReturnType() != null) {
                // In the non-exact case any return type assignable to the wanted one passes; with
                // Object, every reference return type passes but primitive ones do not.
                if (this.criteria.isExactReturnType()) {
                    if (!method.getReturnType().equals(this.criteria.getReturnType()))
                        return false;
                } else if (!this.criteria.getReturnType().isAssignableFrom(method.getReturnType())) {
                    return false;
                }
            }
            // Matching methods are skipped until the counter reaches zero.
            if (this.remaining == 0)
                return true;
            // With a limit of 2, the first two matches are rejected as remaining goes from 2 to 1
            // to 0, and every match from the third on is accepted.
            this.remaining--;
            return false;
        }
    }

    static Method findMethod(Object target, String name, List<Object> args) {
        // Passing a Class searches that class itself; any other object searches its runtime class.
        Class type = target instanceof Class ? (Class) target : target.getClass();
        // Subclass declarations are checked first, so an override is found before the method it
        // overrides; setAccessible lets non-public methods be invoked.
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
            // A null argument matches any parameter, and a primitive parameter type accepts any
            // argument because its value is never checked against that type.
            if (args.get(i) != null && !types[i].isInstance(args.get(i)) && !types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    static Class findClass(String name, boolean initialize) {
        try {
            // With initialize false the class is loaded without running its static initializers; a
            // missing class yields null instead of an exception.
            return Class.forName(name, initialize, MethodFinder.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
