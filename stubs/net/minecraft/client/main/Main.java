// Stand-in for Minecraft: plays out a ride, printing the camera after each step.
package net.minecraft.client.main;

import net.minecraft.*;

public class Main {
	public static void main(String[] args) {
		var client = class_310.method_1551();
		var player = client.field_1724 = new class_1657();
		var boat = new class_1297();
		player.method_5804(boat);
		System.out.println(client.field_1690.perspective);
		var other = new class_1657();
		other.method_5804(boat);
		other.method_5848();
		System.out.println(client.field_1690.perspective);
		player.method_5848();
		System.out.println(client.field_1690.perspective);
	}
}
