package com.norsatix.android.security;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import filters.security.EncryptedValue;

/**
 * Lets Gson handle fields declared as EncryptedValue<X> where X is Serializable.
 */
public class SensitiveObjectAdapterFactory implements TypeAdapterFactory
{
	@Override
	public <T> TypeAdapter<T> create(Gson g, TypeToken<T> t)
	{
		// figure out the raw type (EncryptedValue is a parameterized type)
		Type rawType = t.getRawType();
		// Returning null makes Gson try the next factory for this type.
		if (rawType != EncryptedValue.class)
		{
			// not a type we care about
			return null;
		}

		// we need to pick out the parametrized type so we can figure out the underlying runtime type
		ParameterizedType generic = (ParameterizedType) t.getType();
		Class<Serializable> requiredType = Serializable.class;
		// The field must be declared with a type argument; a raw EncryptedValue isn't a
		// ParameterizedType.
		TypeToken<?> internalType = TypeToken.get(generic.getActualTypeArguments()[0]);
		// don't mess with classes that don't implement Serializable!
		if (!requiredType.isAssignableFrom(internalType.getRawType()))
		{
			return null;
		}

		// internal type is Serializable, so return our own adapter to handle it
		SensitiveObjectAdapter<Serializable> adapter = new SensitiveObjectAdapter(internalType.getRawType());

		// T is EncryptedValue<X> at this point, so the adapter matches the requested type.
		@SuppressWarnings("unchecked")
		TypeAdapter<T> typeAdapter = (TypeAdapter<T>) adapter;
		return typeAdapter;
	}
}
