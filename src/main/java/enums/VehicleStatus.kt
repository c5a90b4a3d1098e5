package enums

/** A vehicle's status on the live map; ALL is every vehicle. */
enum class VehicleStatus { ALL, RUNNING, IDLE, STOP, INACTIVE }
