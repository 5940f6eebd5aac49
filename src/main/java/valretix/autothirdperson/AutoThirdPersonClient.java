/*
 * Client-only Fabric entry point whose initializer is empty, so it sets nothing up itself.
 */
package valretix.autothirdperson;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AutoThirdPersonClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
