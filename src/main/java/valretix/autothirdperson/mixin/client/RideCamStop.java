/*
 * Before stopRiding runs, checks whether this entity is a class_1657 equal to the client's
 * field_1724, and if so calls method_31043 on field_1690 with class_5498.field_26664.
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
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public class RideCamStop {

    @Inject(at = @At("HEAD"), method = "Lnet/minecraft/entity/Entity;stopRiding()V")
    private void stopRiding(CallbackInfo ci) {
        // Casting through Object is how a mixin reaches the instance it is merged into; this hook
        // does not check whether the entity is riding, so every stopRiding call by that player
        // changes the option.
        class_1297 self = ((class_1297)(Object)this);
        if (self instanceof class_1657 user) {
            // want to ensure that the client only gets riding updates for themself
            class_310 client = class_310.method_1551();
            if (user.equals(client.field_1724)) {
                client.field_1690.method_31043(class_5498.field_26664);
            }
        }
    }

}
