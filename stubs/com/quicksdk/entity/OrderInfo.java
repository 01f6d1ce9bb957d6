package com.quicksdk.entity;

/**
 * Stand-in for the host game SDK's order: the game's order id and amount.
 */
public class OrderInfo {
	private String cpOrderID;
	private double amount;

	public String getCpOrderID() { return cpOrderID; }
	public double getAmount() { return amount; }

	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }
	public void setAmount(double amount) { this.amount = amount; }
}
