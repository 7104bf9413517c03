// Stand-in for NeoForge's config spec: values hold their default until set.
package net.neoforged.neoforge.common;

public final class ModConfigSpec {
	private ModConfigSpec() {
	}

	public static final class Builder {
		public Builder comment(String comment) {
			return this;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return init(new BooleanValue(), defaultValue);
		}

		/**
		 * Path, comment and range are ignored; NeoForge's spec also corrects out-of-range values
		 * read from its file.
		 */
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return init(new DoubleValue(), defaultValue);
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return init(new IntValue(), defaultValue);
		}

		public ModConfigSpec build() {
			return new ModConfigSpec();
		}

		private static <T, V extends ConfigValue<T>> V init(V value, T defaultValue) {
			value.set(defaultValue);
			return value;
		}
	}

	public static class ConfigValue<T> {
		private T value;

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}

	public static final class BooleanValue extends ConfigValue<Boolean> {
	}

	public static final class DoubleValue extends ConfigValue<Double> {
	}

	public static final class IntValue extends ConfigValue<Integer> {
	}
}
