// Shared by both parts' tests: runs the plug-in in the stand-in server, as its console does; the
// working folder is the part's target/.
package org.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.junit.jupiter.api.BeforeEach;

public abstract class ConsoleTestBase {

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected final File config = new File("plugins/NotAiMobs/config.yml");
	protected Server server;

	@BeforeEach
	protected void removeConfig() {
		config.delete();
	}

	/** Enables the part from target/classes, and gives what the console printed. */
	protected String start() throws Exception {
		server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8), new File("classes"));
		server.enable();
		return run();
	}

	/** Runs console lines, and gives what they printed without colour codes. */
	protected String run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
		String printed = output.toString(StandardCharsets.UTF_8).replaceAll("\u00a7.", "");
		output.reset();
		return printed;
	}

	protected boolean cancels(Entity mob, Entity target) {
		EntityTargetLivingEntityEvent event = new EntityTargetLivingEntityEvent(mob, target);
		server.getPluginManager().callEvent(event);
		assertEquals(event.isCancelled() ? null : target, event.getTarget());
		return event.isCancelled();
	}
}
