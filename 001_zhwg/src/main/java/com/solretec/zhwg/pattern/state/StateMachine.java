package com.solretec.zhwg.pattern.state;

/**
 * 状态机: 初始 -> 运行 <-> 暂停 -> 停止
 * <p>
 * The current state is held in {@link #state}; each of its transition methods moves the machine
 * and returns true, or returns false and leaves it unchanged when the move is not allowed from
 * there (for example _resume while running, or anything once stopped).
 */
public abstract class StateMachine {

	private final State initState = new State("Init") {
		@Override
		public boolean _start() {
			return to(this, runState);
		}

		@Override
		public boolean _stop() {
			return to(this, stopState);
		}
	};

	private final State runState = new State("Run") {
		@Override
		public boolean _pause() {
			return to(this, pauseState);
		}

		@Override
		public boolean _stop() {
			return to(this, stopState);
		}
	};

	private final State pauseState = new State("Pause") {
		@Override
		public boolean _resume() {
			return to(this, runState);
		}

		@Override
		public boolean _stop() {
			return to(this, stopState);
		}
	};

	private final State stopState = new State("Stop") {
	};

	/** 当前状态 */
	protected volatile State state = initState;

	/**
	 * Moves only if the machine is still in the state that allowed the move, so of two concurrent
	 * calls only one succeeds.
	 */
	private synchronized boolean to(State from, State next) {
		if (state != from) {
			return false;
		}
		state = next;
		return true;
	}

	public State getState() {
		return state;
	}

	public State getRunState() {
		return runState;
	}

	public State getPauseState() {
		return pauseState;
	}

	public State getStopState() {
		return stopState;
	}

	/**
	 * 状态: 默认不允许任何迁移
	 */
	public abstract class State {
		private final String name;

		protected State(String name) {
			this.name = name;
		}

		public boolean _start() {
			return false;
		}

		public boolean _pause() {
			return false;
		}

		public boolean _resume() {
			return false;
		}

		public boolean _stop() {
			return false;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
