/*
 * Checks by reflection that every public field in each nested class of R holds an id with top byte
 * 0x7f, that each class's ids share one second byte no other class uses, and that no id repeats.
 */
package com.ralnerex.science10692;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdIsAnAppIdInItsOwnTypeBlockAndUnique() throws Exception {
        // Each map keeps the first owner of a key, so a non-null put result reveals a clash.
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " is not an app id", 0x7f, id >>> 24);
                // Bits 16 to 23 give the type block; 0x7f020001 yields 0x02.
                int fieldTypeByte = (id >>> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = fieldTypeByte;
                    assertNull(name + " is in another type's block",
                            typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " leaves its type's block", (int) typeByte, fieldTypeByte);
                assertNull(name + " repeats an id", idOwners.put(id, name));
            }
        }
        // Without this check, an R with no nested classes or fields would pass.
        assertTrue("R holds no ids", idOwners.size() > 0);
    }
}
