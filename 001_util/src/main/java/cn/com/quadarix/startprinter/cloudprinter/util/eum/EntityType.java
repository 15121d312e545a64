/*
 * Kinds of party, each with a lowercase name and an integer type from 0 to 4 that follows
 * declaration order.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.eum;

public enum EntityType {
    person("person", 0),
    organization("organization", 1),
    department("department", 2),
    company("company", 3),
    government("government", 4);

    private String name;
    private int type;

    EntityType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Linear scan by type code. Unlike AuthType.convertTo, it returns null for an unmatched code
     * such as 5, so callers must check the result before using it.
     */
    public static EntityType int2Type(int type) {
        for (EntityType entityType : EntityType.values()) {
            if (entityType.getType() == type) {
                return entityType;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
