package valretix.autothirdperson;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AutoThirdPerson implements ModInitializer {
	public static final String MOD_ID = "auto-thirdperson";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Runs once at load, on client and server alike; it only logs.
		LOGGER.info("Hello Fabric world!");
	}
}
