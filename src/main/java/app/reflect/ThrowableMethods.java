/*
 * Looks up Throwable.addSuppressed(Throwable) by reflection once, when the class loads, and keeps
 * it in addSuppressedMethod. The field is null when the runtime's Throwable has no such public
 * method.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    
	/**
	 * May be null, so callers must check it before invoking.
	 */
	public static final Method addSuppressedMethod;

	static {
		Method[] throwableMethods = Throwable.class.getMethods();
		Intrinsics.checkNotNull(throwableMethods);
		addSuppressedMethod = findMethodAddSuppressed(throwableMethods);

		findGetSuppressed(throwableMethods);
	}

	// Finds addSuppressed(Throwable), or null when it is absent.
	private static Method findMethodAddSuppressed(Method[] throwableMethods) {
		int i = 0;
		int count = throwableMethods.length;

		while(i < count) {
			Method result = throwableMethods[i];

			if(Intrinsics.areEqual(result.getName(), "addSuppressed")){
				Class[] parameterTypes = result.getParameterTypes();
				Object parameterType = null;
				// parameterType stays null for any other arity, so the Throwable comparison fails
				// and overloads with zero or several parameters are skipped.
				if(parameterTypes.length == 1){
					parameterType = parameterTypes[0];
				}
				if(Intrinsics.areEqual(parameterType, Throwable.class)){
					return result;
				}
			}

			i++;
		}

		return null;		
	}

	/**
	 * Returns the first public method named getSuppressed, whatever its parameters, or null.
	 */
	private static Method findGetSuppressed(Method[] throwableMethods) {
		for(Method method : throwableMethods){
			if(Intrinsics.areEqual(method.getName(),"getSuppressed")){
				return method;
			}
		}
		return null;
	}
}
