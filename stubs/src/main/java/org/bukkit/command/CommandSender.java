// Stand-in of the game server's API: who sends a command and reads the answer.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
