package ResponseModelClass;

// Gson response model of one of ApiManager's calls; nothing reads its fields yet, so it declares none.
public class MyPojo {
}
