/*
 * A saved state whose copySelf returns a value of type Clazz.
 */
package com.solretec.zhwg.pattern.memento;

public interface Memento<Clazz> {

	public Clazz copySelf();

}
