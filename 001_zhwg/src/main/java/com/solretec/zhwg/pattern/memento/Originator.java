/*
 * An object that produces mementos and takes one back through reduce.
 */
package com.solretec.zhwg.pattern.memento;

public interface Originator {

	public Memento<?> createMemento();

	public void reduce(Memento<?> memento);

}
