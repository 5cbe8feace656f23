// Part of the stand-in for the Spigot 1.8 server.
package org.bukkit.event.weather;

import org.bukkit.event.Event;

/**
 * The weather turning to rain.
 */
public class WeatherChangeEvent extends Event {
}
