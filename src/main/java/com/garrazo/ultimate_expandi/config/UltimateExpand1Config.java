/*
 * Loads three special-item settings from a pretty-printed JSON file in the Fabric config directory
 * into one shared static Data instance, which the static getters then read. Until load runs, the
 * getters return the field initializer defaults. If the file is missing, it is created with the
 * defaults. An unreadable or malformed file is logged and replaced by defaults. In every case the
 * values are validated and then written back to the file.
 */
package com.garrazo.ultimate_expandi.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garrazo.ultimate_expandi.UltimateExpand1Mod;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public final class UltimateExpand1Config {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("ultimate_expandi.json");
    /**
     * Replaced as a whole by load, and never set to null, because a null parse result is ignored.
     */
    private static Data data = new Data();

    private UltimateExpand1Config() {
    }

    public static void load() {
        try {
            if (Files.exists(PATH)) {
                try (var reader = Files.newBufferedReader(PATH)) {
                    // Gson parses an empty file to null, so the check keeps the current data
                    // rather than storing null.
                    Data loaded = GSON.fromJson(reader, Data.class);
                    if (loaded != null) {
                        data = loaded;
                    }
                }
            } else {
                Files.createDirectories(PATH.getParent());
                try (var writer = Files.newBufferedWriter(PATH)) {
                    GSON.toJson(data, writer);
                }
            }
        } catch (IOException | RuntimeException exception) {
            UltimateExpand1Mod.LOGGER.error("Failed to load {}; using defaults", PATH, exception);
            data = new Data();
        }
        // Values are snapshotted before validate so that any replacement can be detected and
        // reported. For example, a limit of 0 becomes 1 and triggers the warning.
        int oldLimit = data.andurilPerPlayerPerGameLimit;
        int oldMax = data.fastFurnaceMaxItems;
        int oldDuration = data.cornucopiaEffectDurationTicks;
        data.validate();
        if (oldLimit != data.andurilPerPlayerPerGameLimit
                || oldMax != data.fastFurnaceMaxItems
                || oldDuration != data.cornucopiaEffectDurationTicks) {
            UltimateExpand1Mod.LOGGER.warn("Invalid special-item configuration value detected; safe defaults were applied");
        }
        // The file is rewritten on every load, so replaced values land in it. A write failure is
        // only logged, because the in-memory data is already validated.
        try (var writer = Files.newBufferedWriter(PATH)) {
            GSON.toJson(data, writer);
        } catch (IOException exception) {
            UltimateExpand1Mod.LOGGER.warn("Failed to write normalized configuration to {}", PATH, exception);
        }
    }

    public static int andurilPerPlayerPerGameLimit() {
        return data.andurilPerPlayerPerGameLimit;
    }

    public static int fastFurnaceMaxItems() {
        return data.fastFurnaceMaxItems;
    }

    public static int cornucopiaEffectDurationTicks() {
        return data.cornucopiaEffectDurationTicks;
    }

    public static final class Data {
        public int andurilPerPlayerPerGameLimit = 1;
        public int fastFurnaceMaxItems = 32;
        public int cornucopiaEffectDurationTicks = 3600;

        private void validate() {
            andurilPerPlayerPerGameLimit = clamp(andurilPerPlayerPerGameLimit, 1, 16, 1);
            fastFurnaceMaxItems = clamp(fastFurnaceMaxItems, 1, 64, 32);
            // For example, a duration of 10 ticks is below the 20-tick minimum and becomes 3600.
            cornucopiaEffectDurationTicks = clamp(cornucopiaEffectDurationTicks, 20, 72_000, 3_600);
        }

        // Out-of-range values are replaced by the fallback, not pinned to the nearest bound.
        private static int clamp(int value, int min, int max, int fallback) {
            return value >= min && value <= max ? value : fallback;
        }
    }
}
