// Part of the stand-in for Essentials: its economy, balances kept by name.
package com.earth2me.essentials.api;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class Economy {
	private static final Map<String, BigDecimal> balances = new HashMap<String, BigDecimal>();

	public static BigDecimal getMoneyExact(String name) {
		// An unknown name gives zero here, where Essentials throws UserDoesNotExistException.
		return balances.getOrDefault(name, BigDecimal.ZERO);
	}

	public static void setMoney(String name, BigDecimal amount) {
		balances.put(name, amount);
	}

	public static void add(String name, BigDecimal amount) {
		setMoney(name, getMoneyExact(name).add(amount));
	}

	public static void substract(String name, BigDecimal amount) {
		setMoney(name, getMoneyExact(name).subtract(amount));
	}
}
