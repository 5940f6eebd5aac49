/*
 * Injects code at the start of two class_1297 methods, so it runs on every entity before each
 * original method body. It acts only when that entity equals field_1724 of the object from
 * class_310.method_1551(), and then passes a class_5498 value to field_1690.method_31043.
 */
package valretix.autothirdperson.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_5498;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_1297.class)
public class EntityMixin {
    // Switch to third person when the local player starts riding something
    @Inject(method = "method_5804(Lnet/minecraft/class_1297;)Z", at = @At("HEAD"))
    private void startRiding$setThirdPerson(class_1297 vehicle, CallbackInfoReturnable<Boolean> cir) {
        var mc = class_310.method_1551();
        var self = (class_1297)(Object)this;

        // Any other entity starting to ride leaves the option unchanged.
        if (self.equals(mc.field_1724))
            mc.field_1690.method_31043(class_5498.field_26665);
    }

    // Switch back to first person when the local player stops riding
    @Inject(method = "method_5848()V", at = @At("HEAD"))
    private void stopRiding$setFirstPerson(CallbackInfo ci) {
        var mc = class_310.method_1551();
        var self = (class_1297)(Object)this;

        // This runs at HEAD without cancelling, so the option is set before the original method
        // runs, whatever that method then does.
        if (self.equals(mc.field_1724))
            mc.field_1690.method_31043(class_5498.field_26664);
    }


}
