/*
 * Entry point that hands the command-line arguments to App.createInstn.
 */
package com.solretec.zhwg.atm.circuit.client;

/**
 * 程序主要入口
 * 
 * 
 */
public class Main {
	public static void main(String[] args) {
		App.createInstn(args);
	}
}
