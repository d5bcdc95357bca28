/*
 * Keeps a stack of field lists in which depth indexes the innermost scope, and addField and
 * removeField only touch that scope. pushScope and popScope must be paired, since popping the base
 * scope leaves depth at -1.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopes {
	private List<List<Field>> scopes;
	private int depth;

	public FieldScopes() {
		this.scopes = new ArrayList<List<Field>>();
		this.depth = 0;
		this.scopes.add(0, new ArrayList<Field>());
	}

	final void addField(Field field) {
		this.scopes.get(this.depth).add(field);
	}

	final void removeField(Field field) {
		this.scopes.get(this.depth).remove(field);
	}

	final void pushScope() {
		this.depth++;
		this.scopes.add(this.depth, new ArrayList<Field>());
	}

	final void popScope() {
		this.scopes.remove(this.depth);
		this.depth--;
	}

	final List<List<Field>> getScopes() {
		return this.scopes;
	}
}
