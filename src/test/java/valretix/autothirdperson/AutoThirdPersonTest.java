/*
 * Launches the game through the Knot stub with standard output captured, then checks the camera
 * perspective printed after each step of the ride.
 */
package valretix.autothirdperson;

import static org.junit.Assert.assertEquals;

import java.io.*;
import net.fabricmc.loader.impl.launch.knot.Knot;
import org.junit.Test;

public class AutoThirdPersonTest {
	// Only the local player's riding switches the camera.
	@Test
	public void ridingSwitchesTheCamera() throws Exception {
		var out = System.out;
		var captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured));
		try {
			Knot.main(new String[0]);
		} finally {
			// Restored even when launching throws.
			System.setOut(out);
		}
		assertEquals(String.format("field_26665%nfield_26665%nfield_26664%n"), captured.toString());
	}
}
