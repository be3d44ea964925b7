/*
 * Gson type adapter that writes an EncryptedValue as the plain JSON of its decrypted contents and,
 * on reading, parses that JSON into a T and wraps it in a new EncryptedValue by encrypting it.
 */
package com.norsatix.android.security;

import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import filters.security.EncryptedValue;

public class SensitiveObjectAdapter<T extends Serializable> extends TypeAdapter<EncryptedValue<T>>
{
	public TypeAdapter<T> delegate;

	public SensitiveObjectAdapter(Class<T> clazz)
	{
		// The adapter comes from a fresh default Gson, so adapters registered on the calling Gson
		// are not used for T.
		delegate = (new GsonBuilder()).create().getAdapter(clazz);
	}

	// note: the generic type of this function is an EncryptedValue<T> instead of T
	@Override
	public void write(JsonWriter out, EncryptedValue<T> encryptedValue) throws IOException
	{
		if (encryptedValue == null || encryptedValue.decrypt() == null)
		{
			out.nullValue();
			return;
		}
		delegate.write(out, encryptedValue.decrypt());
	}

	@Override
	public EncryptedValue<T> read(JsonReader in) throws IOException
	{
		T data = delegate.read(in);
		EncryptedValue<T> ev = new EncryptedValue<T>();
		ev.encrypt(data);
		return ev;
	}
}
