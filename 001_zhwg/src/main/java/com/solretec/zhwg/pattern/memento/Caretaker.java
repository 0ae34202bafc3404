/*
 * Holds one memento of any type, and each set replaces it.
 */
package com.solretec.zhwg.pattern.memento;

public final class Caretaker {

	private Memento<?> memento;

	public Memento<?> getMemento() {
		return memento;
	}

	public void setMemento(Memento<?> memento) {
		this.memento = memento;
	}

}
