// Stand-in for WiEngine's TargetSelector: calls a public method found by its signature string, e.g. "goBack(float,com.x.Layer)".
package com.wiyun.engine.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final Method method;
	private final Object[] args;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.args = args;
		this.method = find(target.getClass(), signature);
	}

	/** Types are primitives, fully qualified names or simple java.lang names. */
	private static Method find(Class<?> type, String signature) {
		int open = signature.indexOf('(');
		String name = signature.substring(0, open).trim();
		String list = signature.substring(open + 1, signature.lastIndexOf(')')).trim();
		String[] types = list.isEmpty() ? new String[0] : list.split(",");
		for (Method m : type.getMethods()) {
			Class<?>[] params = m.getParameterTypes();
			if (!m.getName().equals(name) || params.length != types.length)
				continue;
			boolean same = true;
			for (int i = 0; i < types.length && same; i++) {
				String t = types[i].trim();
				same = params[i].getName().equals(t) || params[i].getName().equals("java.lang." + t);
			}
			if (same) {
				m.setAccessible(true);
				return m;
			}
		}
		throw new IllegalArgumentException("no method " + signature + " in " + type.getName());
	}

	/** Calls the method with dt as its first argument. */
	public void invoke(float dt) {
		if (args.length > 0)
			args[0] = dt;
		try {
			method.invoke(target, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException) e.getCause();
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
