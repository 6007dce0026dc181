package ted.catalogos;

import anywheresoftware.b4a.BA;

/** Created at the start of the process, before the first page: it holds the file provider. */
public class starter {
public static fileprovider _provider = null;

public static String _process_globals() throws Exception{
_provider = new fileprovider();
return "";
}
public static String _service_create() throws Exception{
_provider._initialize(main.processBA);
return "";
}
}
