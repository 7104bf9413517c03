// Stand-in for NeoForge's mark on a mod's entry class.
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

public @interface Mod {
	String value();

	Dist[] dist() default {};
}
