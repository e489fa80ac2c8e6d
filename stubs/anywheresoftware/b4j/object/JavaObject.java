// Stand-in for the B4A JavaObject library: calls a named method on an object or a class by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		boolean isStatic = o instanceof Class;
		int count = args == null ? 0 : args.length;
		// Takes the first public method with this name and argument count and ignores argument
		// types, unlike JavaObject, which also matches the argument types.
		for (Method m : (isStatic ? (Class<?>) o : o.getClass()).getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == count)
				return m.invoke(isStatic ? null : o, args);
		throw new NoSuchMethodException(name);
	}
}
