package welratec.trakzee.models

/**
 * The MQTT broker the app connects to, kept in preferences as JSON under "rabbitMqttInfo".
 */
class MqttInfo(
    val serverIp: String? = null,
    val serverPort: String? = null,
    val username: String? = null,
    val password: String? = null
)
