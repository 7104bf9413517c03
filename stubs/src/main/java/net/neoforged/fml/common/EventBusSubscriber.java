// Stand-in for NeoForge's mark on an event subscriber class.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface EventBusSubscriber {
	String modid();

	Dist[] value() default {};
}
