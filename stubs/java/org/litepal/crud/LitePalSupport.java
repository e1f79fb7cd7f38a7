// Stands in for LitePal (org.litepal.crud.LitePalSupport): the base of stored models; remembers
// its row so save() inserts once and updates afterwards.
package org.litepal.crud;

import org.litepal.LitePal;

import java.util.List;

public class LitePalSupport {
  private transient long baseObjId;

  public boolean isSaved() {
    return baseObjId > 0;
  }

  /** Set by LitePal when the model is loaded from its row. */
  public void assignBaseObjId(long id) {
    baseObjId = id;
  }

  public boolean save() {
    baseObjId = LitePal.store(this, baseObjId);
    return true;
  }

  /** Writes this model's values into every row matching the conditions, or inserts it if none match. */
  public boolean saveOrUpdate(String... conditions) {
    List<Long> ids = LitePal.matchingIds(getClass(), conditions);
    if (ids.isEmpty()) return save();
    for (long id : ids) baseObjId = LitePal.store(this, id);
    return true;
  }

  public int delete() {
    if (!isSaved()) return 0;
    int count = LitePal.delete(getClass(), baseObjId);
    baseObjId = 0;
    return count;
  }
}
