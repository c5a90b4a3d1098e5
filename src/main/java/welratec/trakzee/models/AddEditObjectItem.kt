package welratec.trakzee.models

/** The object that the add/edit object screen fills; no screen in the build reads its fields. */
class AddEditObjectItem
