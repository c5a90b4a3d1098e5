package api

/** The data of a reply that the screens in the build only pass on (help video, IMEI, saved object, formula check). */
class ApiRequest
