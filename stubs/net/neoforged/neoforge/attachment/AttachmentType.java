// Stand-in for NeoForge 1.21.1.
package net.neoforged.neoforge.attachment;
import java.util.function.Supplier;
public record AttachmentType<T>(Supplier<T> defaultValue) {
	public static <T> Builder<T> serializable(Supplier<T> d) { return new Builder<>(d); }
	public record Builder<T>(Supplier<T> d) {
		/**
		 * Ignored here, so nothing is copied on death.
		 */
		public Builder<T> copyOnDeath() { return this; }
		public AttachmentType<T> build() { return new AttachmentType<>(d); }
	}
}
