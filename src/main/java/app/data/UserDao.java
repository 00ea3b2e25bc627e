package app.data;

/**
 * Declares no queries; reads go through UserLiveData and inserts through InsertUserTask.
 */
public interface UserDao {
}
