// Stand-in of the game server's API: a command.
package org.bukkit.command;

public class Command {
}
