/*
 * Subclasses prepare res in init, and takeOut refreshes it through update from values held by
 * SharedRoom.
 */
package com.solretec.zhwg.pattern.share;

/**
 * 共享资源
 *
 * @param <RES>
 *            资源
 */
public abstract class SharedResources<RES> extends SharedRoom<RES> {

	private static final long serialVersionUID = -7156609676905101693L;

	protected RES res;

	public SharedResources() {
		this.init();
	}

	protected abstract void init();

	public final boolean putIn(RES newRes) {
		return super.add(newRes);
	}

	/**
	 * Returns res and not newRes, so when super.get() yields null the previous res comes back
	 * unchanged.
	 */
	public final RES takeOut() {
		RES newRes = super.get();
		if (newRes != null) {
			this.update(newRes);
		}
		return res;
	}

	protected abstract void update(RES newRes);

	@Override
	public abstract int size();

}
