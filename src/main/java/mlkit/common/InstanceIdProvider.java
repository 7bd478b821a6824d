/*
 * Supplies a per-install identifier. The static block registers a component that requires
 * MlKitContext and Context and is built by InstanceIdProviderFactory. getInstanceId returns the
 * UUID kept in shared preferences and creates it on the first call.
 */
package mlkit.common;

import android.content.Context;

import builders.ComponentBuilder;

import components.Component;
import components.Dependency;

import java.util.UUID;

public final class InstanceIdProvider {

    public static final Component component;

    public final Context context;

    static {
        ComponentBuilder builder = Component.builder(InstanceIdProvider.class);
        builder.add(Dependency.required(MlKitContext.class));
        builder.add(Dependency.required(Context.class));
        builder.factory = InstanceIdProviderFactory.INSTANCE;
        component = builder.build();
    }

    public InstanceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls cannot each create and store a different UUID.
     */
    public synchronized String getInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
