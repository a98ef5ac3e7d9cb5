/*
 * Checks by reflection that every public id in R's nested classes has 0x7f as its top byte, one
 * distinct type byte per nested class in bits 16 to 23, and no repeats across all classes.
 */
package com.pritavo.books11422;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsArePackedByPackageTypeAndEntry() throws Exception {
        assertEquals(2131427356, R.layout.activity_main);
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        Class<?>[] classes = R.class.getDeclaredClasses();
        assertEquals(8, classes.length);
        for (Class<?> type : classes) {
            Field[] fields = type.getFields();
            // The first field sets the expected type byte, so a nested class with no public fields
            // would throw here.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            // add returns false when an earlier class already used this type byte.
            assertTrue(type.getSimpleName(), types.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                assertEquals(field.getName(), 0x7f, id >>> 24);
                assertEquals(field.getName(), typeByte, (id >> 16) & 0xff);
                // A repeated id in any class fails here.
                assertTrue(field.getName(), ids.add(id));
            }
        }
    }
}
