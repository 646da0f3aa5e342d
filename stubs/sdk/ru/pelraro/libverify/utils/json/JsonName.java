// Stand-in for the libverify library proper, which cannot be had here (only its glue is in the tree): the JSON name of a field or enum constant.
package ru.pelraro.libverify.utils.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface JsonName {
    String value();
}
