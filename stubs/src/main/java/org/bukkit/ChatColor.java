// Stand-in of the game server's API: the colour and format codes that chat text carries.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), YELLOW('e'), WHITE('f'), BOLD('l'), UNDERLINE('n');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** Turns altChar followed by a colour or format code into the section sign and that code. */
	public static String translateAlternateColorCodes(char altChar, String text) {
		StringBuilder result = new StringBuilder(text);
		for (int i = 0; i < result.length() - 1; i++) {
			if (result.charAt(i) == altChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(result.charAt(i + 1)) >= 0) {
				result.setCharAt(i, '\u00a7');
			}
		}
		return result.toString();
	}
}
