/*
 * Before startRiding runs on an entity, checks whether that entity is a class_1657 equal to the
 * client's field_1724, and if so calls method_31043 on field_1690 with class_5498.field_26665.
 */
package valretix.autothirdperson.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public class RideCamStart {

    /**
     * Injecting at HEAD means this runs before startRiding decides anything, so the option changes
     * even if riding is refused and the method returns false.
     */
    @Inject(at = @At("HEAD"), method = "Lnet/minecraft/entity/Entity;startRiding(Lnet/minecraft/entity/Entity;)Z")
    private void startRiding(class_1297 vehicle, CallbackInfoReturnable<Boolean> info) {
        class_1297 self = ((class_1297)(Object)this);
        if (self instanceof class_1657 user) {
            // want to ensure that the client only gets riding updates for themself
            class_310 client = class_310.method_1551();
            if (user.equals(client.field_1724)) {
                client.field_1690.method_31043(class_5498.field_26665);
            }
        }
    }

}
