/*
 * Value object describing a switch of classify; it carries the classify's id, alias and index, and
 * equality and hashing cover all three.
 */
package app.home.paging;

import kotlin.jvm.internal.Intrinsics;
public final class ClassifyChange implements MoviesChange {
    public final int classifyId;
    public final String classifyAlias;
    public final int classifyIndex;

    /**
     * Parameters come in the order id, index, alias, which differs from the field order; alias may
     * be null.
     */
    public ClassifyChange(int classifyId, int classifyIndex, String classifyAlias) {
        this.classifyId = classifyId;
        this.classifyAlias = classifyAlias;
        this.classifyIndex = classifyIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassifyChange)) {
            return false;
        }
        ClassifyChange other = (ClassifyChange) o;
        int id = other.classifyId;
        if (classifyId != id) {
            return false;
        }
        if (!Intrinsics.areEqual(classifyAlias, other.classifyAlias)) {
            return false;
        }
        return classifyIndex == other.classifyIndex;
    }

    @Override
    public final int hashCode() {
        int result = classifyId * 31;
        String alias = classifyAlias;
        // A null alias hashes as 0. Example: id 3, a null alias and index 2 give (3*31+0)*31+2 =
        // 2885.
        return (result + (alias == null ? 0 : alias.hashCode())) * 31 + classifyIndex;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ClassifyChange(id=").append(classifyId)
                .append(", alias=").append(classifyAlias).append(", index=").append(classifyIndex).append(")").toString();
    }
}
