package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the method app.permission.request.PermissionRequester calls when a single permission needs its tips shown before asking (argument: app.permission.request.AppInfo); value is its request code. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LevelTag {
    int value();
}
