// Stand-in for Forge.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ForgeConfigSpec
{
    private final List<ConfigValue<?>> values = new ArrayList<>();

    // Takes each value from the loaded file; a missing or invalid one falls back to its default.
    public void acceptConfig(UnmodifiableConfig config) { values.forEach(v -> v.accept(config.get(v.path))); }

    public static class Builder
    {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        public <T> ConfigValue<T> define(String path, T defaultValue) { return add(path, defaultValue, defaultValue.getClass()::isInstance); }

        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max)
        {
            return add(path, defaultValue, o -> o instanceof Integer i && i >= min && i <= max);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator)
        {
            return add(path, defaultValue, o -> o instanceof List<?> l && l.stream().allMatch(elementValidator));
        }

        private <T> ConfigValue<T> add(String path, T defaultValue, Predicate<Object> validator)
        {
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue, validator);
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T>
    {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private T value;

        ConfigValue(String path, T defaultValue, Predicate<Object> validator)
        {
            this.path = path;
            this.defaultValue = value = defaultValue;
            this.validator = validator;
        }

        @SuppressWarnings("unchecked")
        void accept(Object loaded) { value = validator.test(loaded) ? (T) loaded : defaultValue; }

        /**
         * Before any config is accepted this gives the default, whereas Forge's get throws until
         * the config is loaded.
         */
        public T get() { return value; }
    }
}
