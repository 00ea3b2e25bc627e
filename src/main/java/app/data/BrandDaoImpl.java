package app.data;

/**
 * Holds only the database handle that DataLiveData queries.
 */
public final class BrandDaoImpl implements BrandDao {
  public final c.t.h __db;

  public BrandDaoImpl(c.t.h __db) {
    this.__db = __db;
  }
}
